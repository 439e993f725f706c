/**
 * Formats a double by truncating, not rounding, the digits after the decimal point, and keeps any
 * exponent. With 2 digits, 3.14159 gives "3.14" and 1.23456E-5 gives "1.23E-5"; NaN and Infinity
 * come back whole.
 */
public class DoubleFormat
{
	int digits; //how many significant digits to show after decimal point

	public DoubleFormat(int sigfigs)
	{
		digits = sigfigs;
	}

	public String format(double d)
	{
		StringBuffer buff = new StringBuffer();

		String sD = new String(String.valueOf(d)); //double as string
		int i = sD.indexOf('.'); //checks if decimal point exists
		int j = sD.indexOf('E'); //checks if scientific notation used
		int end = (j != -1) ? j : sD.length(); //end of the mantissa

		// end - i counts the point itself, so shorter fractions are copied as is. With 0 digits
		// the point is kept, giving "3." for 3.14.
		if (i != -1 && end - i > digits)
		{
			buff.append(sD.substring(0, i + digits + 1)); //adds needed
			// precision
		}
		else
			buff.append(sD.substring(0, end));

		if (j != -1)
			buff.append(sD.substring(j)); //copies power of ten if it exists

		return buff.toString();
	}
}
