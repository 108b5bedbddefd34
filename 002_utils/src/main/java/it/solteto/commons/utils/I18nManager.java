package it.solteto.commons.utils;

import it.solteto.commons.Constant;
import it.solteto.commons.Parameters;

import java.util.Locale;
import java.util.ResourceBundle;

import org.jetbrains.annotations.Nullable;

/**
 * Class to manage language localization, the messages retrieved vale
 * from the .properties file within the classpath.<br>
 * If the index is absent or incorrect the classes retrieve the default language
 * of the system.<br>
 * The call to the classes of the get happens as follows:
 * <ul>
 * <li>{@code I18nManager.getParameterManager}</li>
 * <li>{@code I18nManager.getParameterManager().get("EL")}</li>
 * </ul>
 */
public final class I18nManager extends Parameters<String> {

  /**
   * Classe singleton.
   */
  private static volatile Parameters<String> instance = null;

  /**
   * Singleton.
   *
   * @param fileBaseName from where to recover the language
   * @param locale       of the language, if {@code null} the system one is used
   * @return the instance of the object
   * @deprecated use {@link I18nManager#getInstance(String, Locale)} instead
   */
  @Deprecated
  @org.jetbrains.annotations.NotNull
  public static Parameters<String> getParameterManager(
      @Nullable final String fileBaseName,
      @Nullable final Locale locale
  ) {
    // Deprecated alias; it shares the single instance with getInstance.
    return getInstance(fileBaseName, locale);
  }

  /**
   * Singleton.
   *
   * @param fileBaseName from where to recover the language
   * @param locale       of the language, if {@code null} the system one is used.
   * @return the instance of the object.
   */
  @org.jetbrains.annotations.NotNull
  public static Parameters<String> getInstance(
      @Nullable final String fileBaseName,
      @Nullable final Locale locale
  ) {
    // Double-checked locking. The field is volatile so that a thread passing this unlocked check
    // sees a fully built instance. The arguments matter only on the call that creates the
    // instance; later calls with another base name or locale get the first instance back
    // unchanged.
    if (instance == null) {
      synchronized (I18nManager.class) {
        // Checked again under the lock, because another thread may have created the instance while
        // this one waited.
        if (instance == null) {
          instance = new I18nManager(fileBaseName, locale);
        }
      }
    }
    return instance;
  }

  /**
   * Singleton.
   *
   * @param fileBaseName from where to recover the language applying the
   *                     system locale.
   * @return the instance of the object.
   * @deprecated use {@link I18nManager#getInstance(String)} instead
   */
  @Deprecated
  @org.jetbrains.annotations.NotNull
  public static Parameters<String> getParameterManager(
      @Nullable final String fileBaseName
  ) {
    return getInstance(fileBaseName);
  }

  /**
   * Singleton.
   *
   * @param fileBaseName from where to recover the language applying the
   *                     system locale.
   * @return the instance of the object.
   */
  @org.jetbrains.annotations.NotNull
  public static Parameters<String> getInstance(
      @Nullable final String fileBaseName
  ) {
    // All three getInstance methods share the one field, so whichever runs first fixes the bundle
    // and locale for the whole JVM.
    if (instance == null) {
      synchronized (I18nManager.class) {
        if (instance == null) {
          instance = new I18nManager(fileBaseName);
        }
      }
    }
    return instance;
  }

  /**
   * Singleton.
   *
   * @return the instance of the object.
   */
  @org.jetbrains.annotations.NotNull
  public static Parameters<String> getInstance() {
    if (instance == null) {
      synchronized (I18nManager.class) {
        if (instance == null) {
          // Null, null selects the default base name and a locale built from system properties.
          instance = new I18nManager(null, null);
        }
      }
    }
    return instance;
  }

  /**
   * Default Constructor.
   *
   * @param fileBaseName from where to extract the language.
   */
  private I18nManager(@Nullable final String fileBaseName) {
    // A null locale here leads to the system-property locale in the main constructor.
    this(fileBaseName, null);
  }

  /**
   * Default Constructor.
   *
   * @param fileBaseName from where to extract the language.
   * @param locale       of the file to load.
   */
  private I18nManager(
      @Nullable final String fileBaseName,
      @Nullable final Locale locale
  ) {
    super();
    String baseName = fileBaseName;
    // A null or empty base name falls back to I18N_MANAGER_BASE_NAME_DEFAULT.
    if (StringUtils.isBlank(baseName)) {
      baseName = UtilsConstants.I18N_MANAGER_BASE_NAME_DEFAULT.getConstant();
    }

    Locale l = locale;
    // With no locale given, the locale is built from the JVM properties user.language and
    // user.country; an unset country is read as empty.
    if (l == null) {
      l = Locale.of(
          System.getProperty("user.language"),
          System.getProperty("user.country", "")
      );
    }

    assert baseName != null;
    // getBundle throws MissingResourceException when no bundle exists for baseName. The exception
    // escapes before instance is assigned, so instance stays null and a later call tries again.
    ResourceBundle bundle = ResourceBundle.getBundle(baseName, l);
    // keySet includes keys inherited from parent bundles, so fallback translations are copied too.
    // Values are read once here and never refreshed.
    bundle
        .keySet()
        .forEach(key -> super.parameters.put(key, bundle.getString(key)));
  }

  /**
   * Tries to read a value from {@link Parameters#parameters}.
   *
   * @param key       the id to be used to find the data.
   * @param defaultVal is the value return in case of is key is miss or not valid.
   * @return the found string or the parameter passed in the getParameter as default.
   * @deprecated use {@link I18nManager#get(String, String)} instead.
   */
  @Deprecated
  @Nullable
  public String getParameter(@Nullable final String key, @Nullable final String defaultVal) {
    return get(key, defaultVal);
  }

  /**
   * Cerca un valore in {@link Parameters#parameters}.
   *
   * @param key l'oggetto da cercare
   * @return la stringa trovata o il parametro passato in getParameter
   *     come valore di default.
   * @deprecated use {@link I18nManager#get(Constant)} instead.
   */
  @Deprecated
  @Nullable
  public String getParameter(@org.jetbrains.annotations.NotNull final Constant key) {
    // Passing null as default makes the constant's own string the fallback when the key is not
    // found.
    return get(key.getConstant(), null);
  }

  /**
   * Cerca un valore in {@link Parameters#parameters}.
   *
   * @param key l'oggetto da cercare.
   * @param defaultVal è il valore di ritorno nel caso {@code key} sia
   *                null o non valido.
   * @return la stringa trovata o il parametro passato in getParameter
   *      come valore di default.
   * @deprecated use {@link I18nManager#get(Constant, String)} instead
   */
  @Deprecated
  @Nullable
  public String getParameter(
      @org.jetbrains.annotations.NotNull final Constant key,
      @Nullable final String defaultVal
  ) {
    return get(key.getConstant(), defaultVal);
  }

  /**
   * Cerca un valore in {@link Parameters#parameters}.
   *
   * @param key l'oggetto da cercare.
   * @return la stringa trovata o il parametro passato in getParameter
   *     come valore di default.
   * @deprecated use {@link I18nManager#get(String)} instead
   */
  @Deprecated
  @Nullable
  public String getParameter(@Nullable final String key) {
    return get(key, null);
  }

  /**
   * Cerca un valore in {@link Parameters#parameters}.
   *
   * @param key l'oggetto da cercare.
   * @param defaultVal è il valore di ritorno nel caso {@code key} sia
   *                null o non valido; se assente viene usata {@code key}.
   * @return la stringa trovata o il parametro passato in getParameter
   *      come valore di default.
   */
  @Nullable
  public String get(@Nullable final String key, @Nullable final String defaultVal) {
    String _default = defaultVal;
    // An absent default is replaced by the key. For example, get("title", null) with no "title"
    // entry returns "title".
    if (StringUtils.isBlank(_default)) {
      _default = key;
    }

    // With a missing key the method returns the default, or the key itself if the default was also
    // missing, without touching the map.
    if (notHas(key)) {
      return _default;
    }

    final Object ret = this.parameters.get(key);
    String val;
    if (ret != null) {
      val = ret.toString();
    } else {
      val = _default;
    }
    return val;
  }

  /**
   * Cerca un valore in {@link Parameters#parameters}.
   *
   * @param key l'oggetto da cercare.
   * @return la stringa trovata o il parametro passato in get
   *      come valore di default.
   */
  @Nullable
  public String get(@org.jetbrains.annotations.NotNull final Constant key) {
    // As with the String form, an unknown constant comes back as its own string.
    return get(key.getConstant(), null);
  }

  /**
   * Cerca un valore in {@link Parameters#parameters}.
   *
   * @param key l'oggetto da cercare.
   * @param defaultVal è il valore di ritorno nel caso {@code key} sia
   *                null o non valido.
   * @return la stringa trovata o il parametro passato in getParameter
   *      come valore di default.
   */
  @Nullable
  public String get(
      @org.jetbrains.annotations.NotNull final Constant key,
      @Nullable final String defaultVal
  ) {
    return get(key.getConstant(), defaultVal);
  }

  /**
   * Cerca un valore in {@link Parameters#parameters}.
   *
   * @param key l'oggetto da cercare.
   * @return la stringa trovata o il parametro passato in getParameter
   *      come valore di default.
   */
  @Nullable
  public String get(@Nullable final String key) {
    return get(key, null);
  }
}
