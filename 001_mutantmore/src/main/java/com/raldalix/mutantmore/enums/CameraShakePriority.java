/*
 * Lists camera shake priority levels, each with a lowercase string key, and maps strings back to
 * them; NONE is the fallback and never counts as a match.
 */
package com.raldalix.mutantmore.enums;

public enum CameraShakePriority {
	NONE("none"),
	EFFECT("effect"),
	PLAYER_ACTION("player_action"),
	WEAK_MOB_ACTION("weak_mob_action"),
	STRONG_MOB_ACTION("strong_mob_action");

	public String name;

	CameraShakePriority(String name){
		this.name = name;
	}

	public static boolean stringMatchesAnyPriority(String string){
		for(CameraShakePriority priority : CameraShakePriority.values()){
			if(priority.name.equals(string) && priority != NONE){
				return true;
			}
		}
		return false;
	}

	public static CameraShakePriority byName(String name){
		for(CameraShakePriority priority : CameraShakePriority.values()){
			// Keys hold no regex characters, so this is an exact match; a null name throws
			// NullPointerException.
			if(name.matches(priority.name)){
				return priority;
			}
		}
		return NONE;
	}
}
