// Stand-in for the host (DataFixerUpper, shipped with Minecraft 1.20.1): a data-fixer type, only passed as null.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
