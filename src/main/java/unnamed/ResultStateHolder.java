package unnamed;

public final class ResultStateHolder extends StateHolderBase {
    public final WorkResult state;

    /**
     * Each holder starts with its own new mutable result.
     */
    public ResultStateHolder() {
        this.state = new MutableWorkResult();
    }
}
