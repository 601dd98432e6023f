/*
 * Exposes the vanilla Effect constructor, taking an effect type and a liquid colour.
 */
package com.raldalix.mutantmore.effects;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class CustomEffect extends Effect {

    public CustomEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

}
