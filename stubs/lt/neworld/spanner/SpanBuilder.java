// Stand-in for Spanner's SpanBuilder (lt.neworld.spanner, not served).
package lt.neworld.spanner;

public interface SpanBuilder {
    Object build();
}
