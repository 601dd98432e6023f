/*
 * Defines eight server-wide switches that each cover a group of behaviour across all of the mod's
 * mobs: griefing, block drops, spawning, despawning, parts on death, glowing parts, attacks on
 * players and friendly fire. All are defined on the shared BUILDER and then frozen into SPEC, and
 * each defaults to false.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MutantMoreGroupedOptionsCommonConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * Naming rule: a field ending in _off, when true, turns its behaviour off, and one ending in
     * _on, when true, turns it on. So false leaves every group at its usual state.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> mob_griefing_off;
    public static final ForgeConfigSpec.ConfigValue<Boolean> griefing_drops_blocks_on;
    public static final ForgeConfigSpec.ConfigValue<Boolean> mutant_spawning_on;
    public static final ForgeConfigSpec.ConfigValue<Boolean> mutant_despawning_on;
    public static final ForgeConfigSpec.ConfigValue<Boolean> mutants_explode_into_parts_off;
    public static final ForgeConfigSpec.ConfigValue<Boolean> mutant_parts_glow_on;
    public static final ForgeConfigSpec.ConfigValue<Boolean> mutants_attack_players_off;
    public static final ForgeConfigSpec.ConfigValue<Boolean> friendly_fire_on;

    static {
        BUILDER.comment("Configure groups of Mutant More config options on client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!");
        mob_griefing_off = BUILDER.comment("\n \n If all mobs in Mutant More are prevented from breaking blocks or harming buildings in any way\n usually set to false")
                .define("Mob Griefing Off", false);
        // Paired with mob_griefing_off: this covers what happens to blocks that are still
        // destroyed while griefing is allowed.
        griefing_drops_blocks_on = BUILDER.comment("\n \n If everything in Mutant More drops blocks when destroying them, allowing them to be recovered\n usually set to false")
                .define("Griefing Drops Blocks On", false);
        mutant_spawning_on = BUILDER.comment("\n \n If all mutants from Mutant More have a chance to replace their regular versions when spawning\n usually set to false")
                .define("Mutant Spawning On", false);
        // The description ties this to mutant_spawning_on, since despawning is advised only when
        // mutants also spawn naturally.
        mutant_despawning_on = BUILDER.comment("\n \n If all mutants from Mutant More naturally despawn, not recommended unless Mutant Spawning is on\n usually set to false")
                .define("Mutant Despawning On", false);
        mutants_explode_into_parts_off = BUILDER.comment("\n \n If any mutants from Mutant More that explode into parts on death are prevented from doing so, instead dropping bonus loot tables containing the parts\n usually set to false")
                .define("Mutants Explode Into Parts On", false);
        // This affects only the parts that mutants explode into, so it applies only while
        // mutants_explode_into_parts_off is false.
        mutant_parts_glow_on = BUILDER.comment("\n \n If the parts that some mutants from Mutant More explode into have a glowing effect, making them easier to find, lowers immersion\n usually set to false")
                .define("Mutant Parts Glow On", false);
        mutants_attack_players_off = BUILDER.comment("\n \n If hostile mobs from Mutant More are prevented from attacking players\n usually set to false")
                .define("Mutants Attack Players Off", false);
        // This is the only switch here about harm between allies; mutants_attack_players_off
        // covers harm to players.
        friendly_fire_on = BUILDER.comment("\n \n If friendly mobs from Mutant More are allowed to harm their allies\n usually set to false")
                .define("Friendly Fire On", false);
        SPEC = BUILDER.build();
    }
}
