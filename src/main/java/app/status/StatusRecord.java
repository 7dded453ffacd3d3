/*
 * Plain holder for one status option: numeric value, display label, count and enabled flag, filled
 * in by the constructor and exposed through getters.
 */
package app.status;

public class StatusRecord {

    public int value;

    public String label;

    public int count;

    //是否启动
    public boolean enabled;

    public StatusRecord(int value, String label, int count, boolean enabled){
        this.value = value;
        this.label = label;
        this.count = count;
        this.enabled = enabled;
    }

    public int getCount(){
        return count;
    }

    public int getValue(){
        return value;
    }

    public String getLabel(){
        return label;
    }

    public boolean isEnabled(){
        return enabled;
    }
}
