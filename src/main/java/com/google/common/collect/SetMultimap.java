/*
 * Narrows Multimap's lookups to Set return types: get, removeAll and replaceValues give Set<V>,
 * and entries gives a Set of key-value pairs.
 */
package com.google.common.collect;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface SetMultimap<K, V> extends Multimap<K, V> {
    @Override // com.google.common.collect.Multimap
    Map<K, Collection<V>> asMap();

    Set<Map.Entry<K, V>> entries();

    @Override // com.google.common.collect.Multimap
    boolean equals(Object obj);

    Set<V> get(K k);

    Set<V> removeAll(Object obj);

    Set<V> replaceValues(K k, Iterable<? extends V> iterable);
}
