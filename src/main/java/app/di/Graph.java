/*
 * Marker type with no members; GraphImpl.Builder.build returns it.
 */
package app.di;

public interface Graph {
}
