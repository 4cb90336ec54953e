/*
 * Holds one FAQ entry of a question, an answer and a list of actions; equality, hash and text form
 * use only these three. title and subtitle are copies of question and answer.
 */
package unnamed;

import java.util.List;

public final class FaqItem {
    public final List actions;
    public final String answer;
    public final String question;
    public final String title, subtitle;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FaqItem) {
                FaqItem item = (FaqItem) other;
                // title and subtitle are left out of equality, since they always equal question
                // and answer.
                if (Checks.areEqual(this.question, item.question) && Checks.areEqual(this.answer, item.answer) && this.actions.equals(item.actions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields equals compares, so equal items hash alike.
        int hash = HashUtils.combine(this.question.hashCode() * 31, 31, this.answer);
        return this.actions.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return Strings.builder("FaqItem(q=", this.question, ", a=", this.answer, ", actions=").append(this.actions).append(")").toString();
    }

    public FaqItem(List actions, String question, String answer) {
        // getClass() throws NullPointerException on a null question or answer; actions is not
        // checked here, but equals and hashCode call its methods.
        question.getClass();
        answer.getClass();
        this.question = question;
        this.answer = answer;
        this.actions = actions;
        this.title = question;
        this.subtitle = answer;
    }
}
