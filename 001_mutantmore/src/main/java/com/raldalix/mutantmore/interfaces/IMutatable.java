/*
 * Contract with one no-argument callback, onMutated, for implementing types.
 */
package com.raldalix.mutantmore.interfaces;

public interface IMutatable
{
	public void onMutated();
}
