package unnamed;

public final class TaskContinuation extends aq {
    public Object result;
    public int label;
    public final DeleteMessagesUseCase useCase;

    public TaskContinuation(DeleteMessagesUseCase useCase, aq completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, then re-enters execute with this
        // same object.
        this.label |= -2147483648;
        return DeleteMessagesUseCase.execute(this.useCase, this);
    }
}
