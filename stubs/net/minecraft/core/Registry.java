// Stand-in for Minecraft's Registry: values by numeric id and by key.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
	private final List<Holder<T>> byId = new ArrayList<>();
	private final Map<T, Identifier> keys = new HashMap<>();

	/**
	 * A repeated path gets another id here; the real registry rejects duplicate keys.
	 */
	public <V extends T> V register(String path, V value) {
		Identifier id = Identifier.withDefaultNamespace(path);
		byId.add(new Holder<>(new ResourceKey<>(id), value));
		keys.put(value, id);
		return value;
	}

	public Identifier getKey(T value) {
		return keys.get(value);
	}

	public Optional<Holder<T>> get(int id) {
		return id >= 0 && id < byId.size() ? Optional.of(byId.get(id)) : Optional.empty();
	}
}
