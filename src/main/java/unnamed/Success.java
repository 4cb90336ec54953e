/*
 * Work result carrying output data, which the only constructor sets to Data.EMPTY. Equality and
 * hashing are based on that data.
 */
package unnamed;

public final class Success extends WorkResult {
    public final androidx.work.Data mOutputData;

    public Success() {
        super();
        mOutputData = androidx.work.Data.EMPTY;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The getClass comparison means only an exact Success with equal data is equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return mOutputData.equals(((Success) object).mOutputData);
    }

    @Override
    public final int hashCode() {
        // The class name takes part in the hash as well as the data.
        return (getClass().getName().hashCode() * 31) + this.mOutputData.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(mOutputData);
        // 21 is the length of "Success {mOutputData=" and 1 is the closing brace, so the builder
        // never has to grow.
        StringBuilder stringBuilder = new StringBuilder((valueOf.length() + 21) + 1);
        stringBuilder.append("Success {mOutputData=");
        stringBuilder.append(valueOf);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
