package it.solteto.commons.utils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.jetbrains.annotations.Nullable;

/**
 * Utility class to make reflection easier.
 */
public final class ReflectionUtils {

  /**
   * Private constructor to avoid instancing.
   */
  private ReflectionUtils() {
  }

  /**
   * Returns the fields of the object received, including the inherited ones.
   *
   * @param object the object from which to extract the fields list.
   * @return <ul>
   *   <li>{@link Map} in which the key is represented by the field name
   *   as {@link String} and the value of the map is a {@link Field}.</li>
   *   <li>Empty {@link Map} if {@code obj} is null or if it has no fields in the
   *   implementation ( peculiar case )</li>
   * </ul>
   */
  @org.jetbrains.annotations.NotNull
  public static Map<String, Field> getAllFieldsFromObject(@Nullable final Object object) {
    // A null object gives an empty, mutable map, never null.
    if (object == null) return new LinkedHashMap<>();
    return getAllFieldsFromObject(object.getClass());
  }

  /**
   * Returns the fields of the class received, including the inherited ones,
   * ordered from the topmost super class down.
   *
   * @param clazz the object from which to extract the fields list.
   * @return <ul>
   *   <li>{@link Map} in which the key is represented by the field name
   *   as {@link String} and the value of the map is a {@link Field}.</li>
   *   <li>Empty map if {@code obj} is null or if it has no fields in the
   *   implementation ( peculiar case )</li>
   * </ul>
   */
  @org.jetbrains.annotations.NotNull
  public static Map<String, Field> getAllFieldsFromObject(@Nullable final Class<?> clazz) {
    if (clazz == null) return new LinkedHashMap<>();

    // The collected lists run from the subclass up to its topmost superclass, one list per class.
    List<List<Field>> list = getNotOrderedFieldsFromObject(clazz, null);

    // Reversing puts the topmost superclass first, so iteration order runs from that superclass
    // down to the subclass.
    Collections.reverse(list);
    LinkedHashMap<String, Field> ret = new LinkedHashMap<>();
    // A field with the same name in a subclass replaces the superclass entry but keeps its earlier
    // position. For example, with A{x} and B extends A{x, y}, the keys are x, y and x maps to B.x.
    list.forEach(l -> l.forEach(f -> ret.put(f.getName(), f)));

    return ret;
  }

  /**
   * Search for a field in the object or in its super classes by field name.
   *
   * @param object object or type to analyze.
   * @param name field name.
   * @return if found the {@link Field} field or {@code null}.
   */
  @Nullable
  public static Field getFieldFromObject(
      @Nullable final Object object,
      @Nullable final String name
  ) {
    if (object == null) return null;
    return getFieldFromObject(object.getClass(), name);
  }

  /**
   * Search for a field in the class or in its super classes by field name.
   *
   * @param clazz object or type to analyze.
   * @param name field name.
   * @return if found the {@link Field} field or {@code null}.
   */
  @Nullable
  public static Field getFieldFromObject(
      @Nullable final Class<?> clazz,
      @Nullable String name
  ) {
    // The map is built before the checks; getAllFieldsFromObject already returns an empty map for
    // a null class.
    Map<String, Field> ret = getAllFieldsFromObject(clazz);
    // A blank name returns null, even when the class has fields.
    if (clazz == null || StringUtils.isBlank(name)) return null;
    // Lookup uses the merged map, so a shadowed superclass field cannot be reached by name.
    return ret.get(name);
  }

  /**
   * Returns the simple name of the field class, the field must not be
   * {@code null}.
   *
   * @param field .
   * @return the simple name of the class as a {@link String} or {@code null}.
   */
  @org.jetbrains.annotations.Nullable
  public static String getTypeSimpleName(@org.jetbrains.annotations.Nullable final Field field) {
    // Callers must not pass null. With assertions disabled, a null field fails with
    // NullPointerException on the next line.
    assert field != null;
    return getTypeSimpleName(field.getGenericType());
  }

  /**
   * Returns the simple name of the field class, {@code null} if the type is equal to
   * {@code null}.
   *
   * @param type .
   * @return the simple name of the class as a {@link String} or {@code null}.
   */
  @org.jetbrains.annotations.Nullable
  public static String getTypeSimpleName(@org.jetbrains.annotations.Nullable final Type type) {
    if (type == null) return null;
    String ret = type.getTypeName();

    if (StringUtils.isBlank(ret)) return null;

    // Only generic names are cut here. For example, "java.util.List<java.lang.String>" becomes
    // "java.util.List" and then "List".
    int index = ret.indexOf("<");
    // index > 0 means a '<' after at least one character; a name with no '<' skips this branch.
    if (index > 0) {
      ret = ret.substring(0, index);
      String[] s = ret.split("\\.");
      return s.length > 0 ? s[s.length - 1] : null;
    }

    return ret.substring(ret.lastIndexOf('.') + 1);
  }

  /**
   * Returns the first parameterized type of the field.
   *
   * @param field the field from which to extract the generic type.<br>
   * @return the first parameterized type, the field must be parameterized.
   */
  @org.jetbrains.annotations.Nullable
  public static Type getGenericType(@org.jetbrains.annotations.Nullable final Field field) {
    // requireNonNull turns a null field, or a field without type arguments, into
    // NullPointerException instead of returning null.
    return Objects.requireNonNull(getGenericTypes(field)).stream().findFirst().orElse(null);
  }

  /**
   * Returns the list of parameterized types of the field.
   *
   * @param field is the field from which to extract the generic type.
   * @return the List of parameterized types or {@code null} if the field is {@code null}
   *     or has no type arguments.
   */
  @org.jetbrains.annotations.Nullable
  public static List<Type> getGenericTypes(@org.jetbrains.annotations.Nullable final Field field) {
    if (field == null) return null;
    if (!(field.getGenericType() instanceof ParameterizedType type)) return null;
    Type[] types = type.getActualTypeArguments();

    if (types.length == 0) return null;
    // A new ArrayList is returned, so callers may change the list without affecting the field.
    return new ArrayList<>(Arrays.asList(types));
  }

  /**
   * Gets the enumeration values of a enum.
   *
   * @param el enum class.
   * @param <E> enum type.
   * @return array of enum values or {@code null} if not enum.
   */
  @org.jetbrains.annotations.Nullable
  public static <E extends Enum<?>> E[] getEnumValues(@org.jetbrains.annotations.NotNull final Class<E> el) {
    // A non-enum class returns null rather than an empty array.
    if (!el.isEnum()) return null;
    return el.getEnumConstants();
  }

  /**
   * Collects the declared fields of the class and of its super classes.
   *
   * @param clazz the object from which to extract the fields list.
   * @param declaredField list to fill, created if {@code null}.
   * @return <ul>
   *   <li>{@link List} in which each element is the list of fields of a class, the first
   *   element being {@code clazz} itself followed by its super classes.</li>
   *   <li>Empty {@link List} if {@code clazz} is null.</li>
   *   </ul>
   */
  @org.jetbrains.annotations.NotNull
  private static List<List<Field>> getNotOrderedFieldsFromObject(
      @Nullable final Class<?> clazz,
      List<List<Field>> declaredField
  ) {
    // The first call passes null and gets a new list; recursive calls share the same one.
    if (declaredField == null) declaredField = new ArrayList<>();
    // getSuperclass returns null above Object and for interfaces, which ends the recursion.
    if (clazz == null) return declaredField;

    // Names containing '$' are dropped, which removes names such as this$0 that link an inner
    // class to its outer instance.
    declaredField.add(Arrays.stream(clazz.getDeclaredFields())
                         .filter(field -> !field.getName().contains("$"))
                         .collect(Collectors.toList()));

    // Recursion depth equals the depth of the class hierarchy; superclasses are appended after the
    // subclass.
    return getNotOrderedFieldsFromObject(clazz.getSuperclass(), declaredField);
  }
}
