package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector written in this library. */
public interface Collector extends FlowCollector<Object> {
}
