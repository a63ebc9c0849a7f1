package app.typetoken;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
	/** The "raw" (non-parameterized) type for the type represented by this instance. */
	final Class<? super T> rawType;

	/** If application developers provide a non-raw type, this is it. Otherwise, this is {@link #rawType}. */
	final Type type;
	
	/**
	 * Computed once; type is final, so hashCode never changes.
	 */
	final int hash;
	
	/**
	 * Creates a new type token using the type from the type parameter.
	 * If the type is missing, throws an exception.
	 */
	protected TypeToken()
	{
		// getClass() is the concrete subclass, so this constructor works only through a subclass
		// that fixes T, such as an anonymous new TypeToken<List<String>>() {}.
		type = getSuperclassTypeParameter(getClass());
		rawType = (Class<? super T>) $Gson$Types.getRawType(type);
		hash = type.hashCode();
	}
	
	/** Unsafe. Type must be T. */
	TypeToken(Type type)
	{
		$Gson$Preconditions.checkNotNull(type);
		this.type = $Gson$Types.canonicalize(type);
		rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
		hash = this.type.hashCode();
	}
	
	public static <T> TypeToken<T> of(Class<T> type) {
		return new TypeToken<T>(type);
	}
	
	public static TypeToken<?> ofType(Type type) {
		return new TypeToken<>(type);
	}
	
	static Type getSuperclassTypeParameter(Class<?> subclass) {
		Type superclass = subclass.getGenericSuperclass();
	    if (superclass instanceof Class) {
	      // A subclass that names no type argument has a plain Class as its generic superclass, so
	      // there is no T to read.
	      throw new RuntimeException("Missing type parameter.");
	    }
	    ParameterizedType parameterized = (ParameterizedType) superclass;
	    // Only the first type argument is taken, matching the single parameter T.
	    return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
	}
	
	/** Returns the raw (non-parameterized) type for this token.
	*/
	public final Class<? super T> getRawType() {
		return rawType;
	}
	
	/** Gets underlying {@code Type} instance. */
	public final Type getType() {
		return type;
	}
	
	@Override
	public final boolean equals(Object o) {
		return o instanceof TypeToken<?> && $Gson$Types.equals(type, ((TypeToken<?>)o).type);
	}
	
	@Override
	public final int hashCode() {
		return hash;
	}
	
	@Override
	public final String toString() {
		return $Gson$Types.typeToString(type);
	}
}
