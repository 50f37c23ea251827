package util;

/** Supplies a value; handed in by the caller. */
public interface ValueSupplier {
    Object supply();
}
