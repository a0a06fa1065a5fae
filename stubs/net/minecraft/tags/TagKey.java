// Stand-in for Minecraft's TagKey, holding the tag's members.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(Set<T> members) {
	@SafeVarargs
	public static <T> TagKey<T> of(T... members) {
		return new TagKey<>(Set.of(members));
	}
}
