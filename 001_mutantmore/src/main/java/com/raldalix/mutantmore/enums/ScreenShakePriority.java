package com.raldalix.mutantmore.enums;

/**
 * This enum handles player screen shake effects and their priorities
 */
public enum ScreenShakePriority
{
    NONE("none"),
    EFFECT("effect"),
    PLAYER_ACTION("player_action"),
    WEAK_MOB_ACTION("weak_mob_action"),
    STRONG_MOB_ACTION("strong_mob_action");

    // The name string relative to this slot
    public String name;
    ScreenShakePriority(String name)
    {
        this.name = name;
    }

    /**
     * @return - returns true if the passed string matches one of the names of the priorities in this enum, other than NONE
     */
    public static boolean stringMatchesAnyPriority(String string) {
        for (ScreenShakePriority priority : ScreenShakePriority.values()) {
            if (priority.name.equals(string)) {
                // NONE has a name too, so an exact match on "none" is found but still reported as
                // no priority.
                if (priority == NONE) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * @return - searches through ScreenShakePriorities and returns the enum based on the passed name string
     */
    public static ScreenShakePriority byName(String name) {
        for(ScreenShakePriority priority : values()){
            if(priority.name.equals(name)) {
                return priority;
            }
        }
        // Unknown or null names fall back to NONE rather than null, so callers always get a usable
        // value.
        return NONE;
    }
}
