// Stand-in for GeckoLib 3.1's GeoBone: a model bone (made by name, as the geometry files are not shipped).
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
    public final String name;
    public GeoBone parent;
    public final List<GeoBone> childBones = new ArrayList<>();
    /** Cubes the bone holds: as the geometry file gives, or one for a bone made by name. */
    public int cubes = 1;
    /**
     * Each bone starts at zero rotation and unit scale, while a GeckoLib GeoBone built from a
     * geometry file starts at the rotation that file gives the bone.
     */
    private float rotX, rotY, rotZ, posX, posY, posZ, scaleX = 1, scaleY = 1, scaleZ = 1;
    private boolean hidden;

    public GeoBone(String name) { this.name = name; }

    @Override public String getName() { return name; }
    @Override public float getRotationX() { return rotX; }
    @Override public float getRotationY() { return rotY; }
    @Override public float getRotationZ() { return rotZ; }
    @Override public void setRotationX(float v) { rotX = v; }
    @Override public void setRotationY(float v) { rotY = v; }
    @Override public void setRotationZ(float v) { rotZ = v; }
    @Override public float getPositionX() { return posX; }
    @Override public float getPositionY() { return posY; }
    @Override public float getPositionZ() { return posZ; }
    @Override public void setPositionX(float v) { posX = v; }
    @Override public void setPositionY(float v) { posY = v; }
    @Override public void setPositionZ(float v) { posZ = v; }
    @Override public float getScaleX() { return scaleX; }
    @Override public float getScaleY() { return scaleY; }
    @Override public float getScaleZ() { return scaleZ; }
    @Override public void setScaleX(float v) { scaleX = v; }
    @Override public void setScaleY(float v) { scaleY = v; }
    @Override public void setScaleZ(float v) { scaleZ = v; }
    @Override public boolean isHidden() { return hidden; }
    @Override public void setHidden(boolean hidden) { this.hidden = hidden; }

    /** Name plus any pose that differs from rest, e.g. {@code head[rx=0.52]}. */
    public String describe() {
        StringBuilder s = new StringBuilder();
        float[] v = {rotX, rotY, rotZ, posX, posY, posZ, scaleX - 1, scaleY - 1, scaleZ - 1};
        String[] n = {"rx", "ry", "rz", "px", "py", "pz", "sx", "sy", "sz"};
        for (int i = 0; i < v.length; i++)
            if (Math.abs(v[i]) > 1e-4) s.append(s.length() == 0 ? "" : ",").append(n[i]).append('=').append(String.format("%.2f", i >= 6 ? v[i] + 1 : v[i]));
        return s.length() == 0 ? name : name + "[" + s + "]";
    }
}
