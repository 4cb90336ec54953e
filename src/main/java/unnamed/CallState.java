/*
 * Lists call states, plus two values to start and stop preview.
 */
package unnamed;

public enum CallState {
    None,
    Hangup,
    Answer,
    Hold,
    Wait,
    ReCall,
    WaitReCall,

    StartPreview,
    StopPreview,
}
