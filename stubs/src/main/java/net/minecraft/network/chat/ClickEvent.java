// Stand-in for Minecraft 1.19.2's ClickEvent: what clicking a piece of text does.
package net.minecraft.network.chat;

public class ClickEvent {
    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) { this.action = action; this.value = value; }
    public String toString() { return "ClickEvent{action=" + action + ", value='" + value + "'}"; }

    public enum Action { OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND, CHANGE_PAGE, COPY_TO_CLIPBOARD }
}
