/*
 * Holds six string constants, each computed once at class initialization by passing a byte array
 * to StringDecoder.decode; the abstract class has no other members.
 */
package net.lanralor.jrgnkr.krpu;

public abstract class ConfigKeys {

	public final static String firstKey = StringDecoder.decode(new byte[] {});
	public final static String secondKey = StringDecoder.decode(new byte[] {});
	
	public final static String thirdKey = StringDecoder.decode(new byte[] {});
	public final static String fourthKey = StringDecoder.decode(new byte[] {});
	public final static String fifthKey = StringDecoder.decode(new byte[] {});
	public final static String sixthKey = StringDecoder.decode(new byte[] {});

}
