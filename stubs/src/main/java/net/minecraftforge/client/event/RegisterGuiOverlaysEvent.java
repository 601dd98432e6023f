// Stand-in for Forge 43's RegisterGuiOverlaysEvent: the mod-bus event where HUD overlays are registered in order.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, IGuiOverlay> overlays;
    private final List<ResourceLocation> order;

    public RegisterGuiOverlaysEvent(Map<ResourceLocation, IGuiOverlay> overlays, List<ResourceLocation> order) {
        this.overlays = overlays;
        this.order = order;
    }

    /**
     * Only placing above another overlay is offered; Forge's event also registers below one, above
     * all and below all.
     */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) { register(order.indexOf(other) + 1, id, overlay); }

    private void register(int index, String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id);
        if (overlays.putIfAbsent(key, overlay) != null) throw new IllegalStateException("Overlay already registered: " + key);
        if (index < 0) throw new IllegalArgumentException("Unknown overlay to place " + key + " beside");
        order.add(index, key);
    }
}
