// Stand-in for Spanner's ImageSpan (lt.neworld.spanner, not served; called by its shrunk name): an
// image span appended in place of one character.
package lt.neworld.spanner;

public class b extends c {
    private final d builder;

    public b(d builder) {
        this.builder = builder;
    }

    @Override
    Object build() {
        return builder.build();
    }
}
