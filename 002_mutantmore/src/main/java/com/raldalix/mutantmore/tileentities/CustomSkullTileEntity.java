package com.raldalix.mutantmore.tileentities;

import com.raldalix.mutantmore.init.TileEntityTypeInit;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

/**
 * Tile entity for custom skulls. It has no fields of its own, so saved and synced data are only
 * the base tile entity data.
 */
public class CustomSkullTileEntity extends TileEntity implements ITickableTileEntity {
   public CustomSkullTileEntity() {
      super((TileEntityType<?>) TileEntityTypeInit.CUSTOM_SKULL.get());
   }

   public CompoundNBT func_189515_b(CompoundNBT compound) {
      super.func_189515_b(compound);
      return compound;
   }

   public void func_230337_a_(BlockState state, CompoundNBT nbt) {
      super.func_230337_a_(state, nbt);
   }

   public void func_73660_a() {
      this.func_195044_w();
   }

    @Nullable
    public SUpdateTileEntityPacket func_189518_D_() {
        // The update packet carries the full update tag, which is built from the same data written
        // on save.
        return new SUpdateTileEntityPacket(this.field_174879_c, 4, this.func_189517_E_());
     }
  
     public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
     }
}
