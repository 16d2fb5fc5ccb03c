// Stand-in for Spanner's Span (lt.neworld.spanner, not served; called by its shrunk name): makes the
// span object set over appended text.
package lt.neworld.spanner;

public abstract class c {
    abstract Object build();
}
