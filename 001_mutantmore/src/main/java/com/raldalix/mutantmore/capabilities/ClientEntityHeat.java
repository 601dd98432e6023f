package com.raldalix.mutantmore.capabilities;

/**
 * The client's copy of the local player's heat, set from ServerToClientUpdatePlayerHeatPacket
 * and read by the heat overlays.
 */
public class ClientEntityHeat {

	private static double playerHeat;

	public static double getPlayerHeat() {
		return playerHeat;
	}

	public static void setPlayerHeat(double heat) {
		playerHeat = heat;
	}
}
