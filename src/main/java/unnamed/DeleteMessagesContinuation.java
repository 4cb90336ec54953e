package unnamed;

public final class DeleteMessagesContinuation extends aq {
    public Object result;
    public int label;
    public final DeleteMessagesUseCase useCase;

    public DeleteMessagesContinuation(DeleteMessagesUseCase useCase, aq completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, then re-enters deleteMessages with this
        // same object.
        this.label |= -2147483648;
        return DeleteMessagesUseCase.deleteMessages(this.useCase, this);
    }
}
