/*
 * Reads a view's Motion styleable attributes into public fields. parseAttributes loops over the
 * attributes actually set, maps each styleable index through ATTR_INDEX_MAP to a kind from 1 to
 * 10, and stores the value. Each read passes the current field as its default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.widget.R;

public final class ViewAttributes {
    public float size;
    public int minLines;
    public int gravity;
    public int maxLines;
    public float scale;
    public int style;
    public float weight;
    public int resourceId;
    public String text;

    // styleable index -> attribute kind handled in parseAttributes
    public static final SparseIntArray ATTR_INDEX_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ATTR_INDEX_MAP = sparseIntArray;
        // Index 3 maps to kind 1, index 5 to kind 2, and so on. An index not listed gives 0 from
        // SparseIntArray.get, which falls to default and is skipped.
        sparseIntArray.append(3, 1);
        sparseIntArray.append(5, 2);
        sparseIntArray.append(9, 3);
        sparseIntArray.append(2, 4);
        sparseIntArray.append(1, 5);
        sparseIntArray.append(0, 6);
        sparseIntArray.append(4, 7);
        sparseIntArray.append(8, 8);
        sparseIntArray.append(7, 9);
        sparseIntArray.append(6, 10);
    }

    public final void parseAttributes(Context context, AttributeSet set) {
        // The TypedArray is recycled after the loop and must not be used past that point.
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.Motion);
        int attributeCount = a.getIndexCount();
        // getIndexCount covers only attributes present in the set, so unset ones never reach the
        // switch.
        for (int i = 0; i < attributeCount; i++) {
            int attr = a.getIndex(i);
            switch (ATTR_INDEX_MAP.get(attr)) {
                case 1:
                    this.size = a.getFloat(attr, this.size);
                    break;
                case 2:
                    this.minLines = a.getInt(attr, this.minLines);
                    break;
                case 3:
                    TypedValue value = a.peekValue(attr);
                    if (value.type == 3) {
                        String scaleType = a.getString(attr);
                    } else {
                        String scaleType = Easing.NAMED_EASING[a.getInteger(attr, 0)];
                    }
                    break;
                case 4:
                    int frameTypeColorScheme = a.getInt(attr, 0);
                    break;
                case 5:
                    this.gravity = TypedArrayHelper.getIntOrDefault(a, attr, this.gravity);
                    break;
                case 6:
                    this.maxLines = a.getInteger(attr, this.maxLines);
                    break;
                case 7:
                    this.scale = a.getFloat(attr, this.scale);
                    break;
                case 8:
                    this.style = a.getInteger(attr, this.style);
                    break;
                case 9:
                    this.weight = a.getFloat(attr, this.weight);
                    break;
                case 10:
                    // Kind 10 depends on the value type. A reference (type 1) stores its resource
                    // id, or -1 if none resolves. A string (type 3) is kept in text and, when it
                    // has a slash after its first char, e.g. "a/b", is also read as a resource id.
                    TypedValue value2 = a.peekValue(attr);
                    if (value2.type == 1) {
                        // The reference branch has no break of its own and falls into default,
                        // which only breaks.
                        this.resourceId = a.getResourceId(attr, -1);
                    } else {
                        if (value2.type != 3) {
                            a.getInteger(attr, this.resourceId);
                        } else {
                            this.text = a.getString(attr);
                            if (this.text.indexOf("/") > 0) {
                                this.resourceId = a.getResourceId(attr, -1);
                            }
                        }
                        break;
                    }

                default:
                    break;
            }

        }
        a.recycle();

    }
}
