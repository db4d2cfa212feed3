package unnamed;

/**
 * What a tool's button shows under its label: a value (a color) once the tool set one, or a flag
 * once the tool changed the item in a way that has no color.
 */
public class StateSubject {

    public Integer value;
    public boolean flag;

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setSelected(boolean selected) {
        setFlag(selected);
    }

    public boolean isFlag() {
        return flag;
    }

    public void clear() {
        value = null;
        flag = false;
    }

    public void reset() {
        clear();
    }
}
