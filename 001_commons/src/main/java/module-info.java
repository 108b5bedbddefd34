/**
 * Common package
 */
module it.solteto.commons {

    // Needed for the NotNull and Nullable annotations these types use.
    requires org.jetbrains.annotations;

    exports it.solteto.commons;
    exports it.solteto.commons.messages;

}
