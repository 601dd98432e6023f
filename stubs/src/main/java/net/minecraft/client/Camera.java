// Stand-in for Minecraft 1.19.2's Camera: where a frame is seen from (the local player's eyes).
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private float xRot, yRot;

    /**
     * Always at the eyes, even in third person, where the game moves the camera away.
     */
    public void setup(Entity entity, float partialTick) {
        this.position = new Vec3(entity.f_19790_ + (entity.m_20185_() - entity.f_19790_) * partialTick, entity.f_19791_ + (entity.m_20186_() - entity.f_19791_) * partialTick + entity.m_20192_(),
            entity.f_19792_ + (entity.m_20189_() - entity.f_19792_) * partialTick);
        this.yRot = entity.m_5675_(partialTick);
        this.xRot = entity.m_5686_(partialTick);
    }

    public Vec3 m_90583_() { return position; }

    public float m_90589_() { return xRot; }

    public float m_90590_() { return yRot; }
}
