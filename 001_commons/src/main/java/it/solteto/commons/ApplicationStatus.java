/*
 * Lists the application's actions and states, each tied to a fixed integer code and a lowercase
 * name, so a status can travel as a number or as text and come back as the same constant, e.g. 10
 * → "show" → SHOW. The three switches are parallel tables and must stay in step, and each sends
 * unknown input to new or NEW.
 */
package it.solteto.commons;

import org.jetbrains.annotations.NotNull;

public enum ApplicationStatus  implements Constant {
    SHOW(10),
    ACTIVE(1),
    UNACTIVE(2),
    NEW(4),
    INSERT(30),
    MODIFY(40),
    UPDATE(50),
    CANCEL(60),
    DELETE(3),
    LIST(80),
    OK(90),
    ORDER(100),
    CLONE(110),
    ERROR(120),
    LOCK(5);

    /**
     * Code read by getConstant(); set only in the constructor.
     */
    private int value;

    ApplicationStatus(final int value) {
        this.value = value;
    }

    /**
     * Unknown codes fall back to "new", so any member without a case here reads as new.
     */
    public static @NotNull String getConstant(int value) {
        return switch (value) {
            case 10 -> "show";
            case 1 -> "active";
            case 2 -> "unactive";
            case 4 -> "new";
            case 30 -> "insert";
            case 40 -> "modify";
            case 50 -> "update";
            case 60 -> "cancel";
            case 3 -> "delete";
            case 80 -> "list";
            case 90 -> "ok";
            case 100 -> "order";
            case 120 -> "error";
            case 5 -> "lock";
            case 110 -> "clone";
            default -> "new";
        };
    }

    @Override
    public final @NotNull String getConstant() {
        return getConstant(value);
    }

    /**
     * The match is exact and case-sensitive, so "Show" gives NEW; a null argument makes the switch
     * throw NullPointerException.
     */
    public static @NotNull ApplicationStatus getActionStatus(@NotNull String status){
        return switch (status) {
            case "show" -> SHOW;
            case "active" -> ACTIVE;
            case "unactive" -> UNACTIVE;
            case "new" -> NEW;
            case "insert" -> INSERT;
            case "modify" -> MODIFY;
            case "update" -> UPDATE;
            case "cancel" -> CANCEL;
            case "delete" -> DELETE;
            case "list" -> LIST;
            case "ok" -> OK;
            case "order" -> ORDER;
            case "error" -> ERROR;
            case "clone" -> CLONE;
            case "lock" -> LOCK;
            default -> NEW;
        };
    }

    /**
     * Same table as getConstant(int), but it returns the constant; e.g. 999 gives NEW.
     */
    public static @NotNull ApplicationStatus getActionStatus(int status){
        return switch (status) {
            case 10 -> SHOW;
            case 1 -> ACTIVE;
            case 2 -> UNACTIVE;
            case 4 -> NEW;
            case 30 -> INSERT;
            case 40 -> MODIFY;
            case 50 -> UPDATE;
            case 60 -> CANCEL;
            case 3 -> DELETE;
            case 80 -> LIST;
            case 90 -> OK;
            case 100 -> ORDER;
            case 120 -> ERROR;
            case 110 -> CLONE;
            case 5 -> LOCK;
            default -> NEW;
        };
    }

    /**
     * Scans the array comparing by identity; an empty array gives false.
     */
    public static boolean isActionStatusInArray(@NotNull ApplicationStatus[] noAction, @NotNull ApplicationStatus action){
        for(ApplicationStatus as : noAction){
            if(as == action) return true;
        }
        return false;
    }
}
