/*
 * Checks that TypeToken captures a generic type from an anonymous subclass, that its two factories
 * agree on equals, hashCode and toString, and that a raw subclass is rejected.
 */
package app.typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

public class TypeTokenTest {
    @Test
    public void anAnonymousSubclassCapturesItsTypeArgument() {
        // The empty braces create an anonymous subclass whose superclass type carries
        // List<String>.
        TypeToken<List<String>> token = new TypeToken<List<String>>() {};
        assertEquals(List.class, token.getRawType());
        assertEquals("java.util.List<java.lang.String>", token.toString());
        // A token for raw List is not equal to one for List<String>, though both report List as
        // the raw type.
        assertNotEquals(TypeToken.of(List.class), token);
    }

    @Test
    public void ofAndOfTypeGiveEqualTokens() {
        TypeToken<String> of = TypeToken.of(String.class);
        TypeToken<?> ofType = TypeToken.ofType(String.class);
        assertEquals(of, ofType);
        assertEquals(of.hashCode(), ofType.hashCode());
        assertEquals(of.toString(), ofType.toString());
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void aSubclassThatNamesNoTypeArgumentThrows() {
        // A raw anonymous subclass has no type argument to read, so construction throws.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new TypeToken() {});
        assertEquals("Missing type parameter.", thrown.getMessage());
    }
}
