/**
 * Exports the utils package and re-exports the commons module to its readers.
 */
module it.solteto.commons.utils {
    requires transitive it.solteto.commons;
    requires org.json;
    requires org.jetbrains.annotations;
    requires java.xml;

    exports it.solteto.commons.utils;
}
