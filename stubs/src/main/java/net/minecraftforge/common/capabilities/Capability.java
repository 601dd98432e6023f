// Stand-in for Forge's Capability: a named capability key, registered through RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;
    boolean registered;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }
    @Override public String toString() { return "Capability[" + name + "]"; }
}
