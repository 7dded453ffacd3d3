/*
 * Plain holder for a public status option: its numeric value, display label, count and enabled
 * flag, set by the constructor and read through getters.
 */
package app.status;

public class PublicStatusRecord {

    public int value;

    public String label;

    public int count;

    public boolean enabled;

    public PublicStatusRecord(int value, String label, int count, boolean enabled){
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
