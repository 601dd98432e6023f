// Stand-in for DataFixerUpper's Type: only named where block entity types take a data-fixer type (always null here).
package com.mojang.datafixers.types;

public abstract class Type<A> {}
