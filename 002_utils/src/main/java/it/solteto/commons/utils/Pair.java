package it.solteto.commons.utils;

import java.io.Serializable;

/**
 * Record for pair of elements.
 */
public record Pair<K, T>(K first, T second) implements Serializable {

}
