import com.lanriro.spellchecker.Checker;

/**
 * A short caller of the library: checks the given text against the given word list
 * and prints the result in the given format (javascript or wddx).
 * Usage: java -cp "target/classes:target/dependency/*" example/SpellCheck.java DICTIONARY FORMAT TEXT
 */
public class SpellCheck {
	public static void main(String[] args) throws Exception{
		Checker checker = new Checker();
		checker.addDictionary(args[0]);
		// checkSpelling takes the text before the format, the reverse of the command-line order.
		System.out.println(checker.checkSpelling(args[2],args[1]));
	}
}
