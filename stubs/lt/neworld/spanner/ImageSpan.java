// Stand-in for Spanner's ImageSpan (lt.neworld.spanner, not served): an image span appended in place
// of one character.
package lt.neworld.spanner;

public class ImageSpan extends Span {
    private final SpanBuilder builder;

    public ImageSpan(SpanBuilder builder) {
        this.builder = builder;
    }

    @Override
    Object build() {
        return builder.build();
    }
}
