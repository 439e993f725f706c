/** This class stores the parameters of a sift value.
  */
class SftValParam {
    
    private int siftType;
    
    double minValue;
    
    double maxValue;
    
    /**
     * The constructor stores all three values unchanged; the two bounds are package-visible and
     * also read through the getters.
     */
    SftValParam(int siftType, double minValue, double maxValue) {
        this.siftType = siftType;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
    
    double getMaxValue() { return maxValue; }
    
    double getMinValue() { return minValue; }
    
    /**
     * Any positive sift type gives 1; zero and negative types give -1.
     */
    int getSiftSign() {
        if (siftType>0) return 1;
        else return -1;
    }
    
    int getSiftType() { return siftType; }
}
