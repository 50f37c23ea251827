/*
 * Holds two parts together with a kind, an index and a label, as one immutable Item. All fields
 * are final and set once by the constructor.
 */
package app.dispatch;

public final class ValuePair implements Item {
    public final model.Part first;
    public final model.Part second;
    public final int kind;
    public final int index;
    public final String label;

    public ValuePair(model.Part first, model.Part second, int kind, int index, String label) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.index = index;
        this.label = label;
    }
}
