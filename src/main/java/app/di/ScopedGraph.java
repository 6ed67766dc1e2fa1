/*
 * Marker type with no members, returned by ScopedGraphImpl.Builder.build.
 */
package app.di;

public interface ScopedGraph {
}
