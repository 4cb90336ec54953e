/*
 * Wraps a migration run as a coroutine lambda: invoke builds a fresh instance holding the data,
 * and invokeSuspend runs MigrationRunner.run once, returning its value directly or, after a
 * suspension, the value it resumes with.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The migration pass of a data store update, as a suspend (data) -> data lambda: runs each
 * migration that applies and adds its clean-up to cleanUps.
 */
public final class CollectTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final List<?> migrations;
    private final List<Step> cleanUps;
    private final int kind;
    private Object data;
    private int label;

    public CollectTask(List<?> migrations, List<Step> cleanUps, Continuation<Object> completion, int kind) {
        super(2, completion);
        this.migrations = migrations;
        this.cleanUps = cleanUps;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per call starts at label 0, so one lambda can be invoked many times.
        CollectTask task = new CollectTask(migrations, cleanUps, (Continuation<Object>) completion, kind);
        task.data = value;
        return (Continuation) task;
    }

    @Override
    public Object invoke(Object data, Object completion) {
        return ((CollectTask) (Object) create(data, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension lands in case 1.
                label = 1;
                return MigrationRunner.run(migrations, cleanUps, data, this);
            case 1:
                ResultKt.throwOnFailure(result);
                // Whatever run resumed with is returned as the lambda's value.
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
