// Stand-in for Spanner's SpanBuilder (lt.neworld.spanner, not served; called by its shrunk name).
package lt.neworld.spanner;

public interface d {
    Object build();
}
