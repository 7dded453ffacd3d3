package app.ui.wheel;

public class IntRange {
	/** First element in range */
	public int start;
	
	/** Number of elements in range */
	public int count;
	
	public IntRange() {
		this(0,0);
	}
	
	public IntRange(int start, int count) {
		this.start = start;
		this.count = count;
	}
	
	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}


	/**
	 * @return the start
	 */
	public int getStart() {
		return start;
	}
	
	
	/**
	 * @return the last element in range
	 */
	public int getEnd() {
		// For example, start 3 and count 4 give end 6. With count 0 the end is start-1, so
		// contains() is false for every value.
		return( getStart()+getCount()-1);
	}
	
	
	public boolean contains( int value ) {
		return( value>=getStart() && value<=getEnd());
	}	
	
	
}
