// Stand-in for Spanner's Span (lt.neworld.spanner, not served): makes the span object set over
// appended text.
package lt.neworld.spanner;

public abstract class Span {
    abstract Object build();
}
