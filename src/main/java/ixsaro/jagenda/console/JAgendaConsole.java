/*
 * Runs an interactive agenda console that reads Lisp-style lines and turns each into a command to
 * execute. fillPersistency builds two keyword tables: one maps names and their aliases to
 * objectifiers that build values, properties, criteria and commands, and the other maps canonical
 * keys to expressers that write objects back out. The inner command parser sends each input line
 * through the objectifier-based parser and accepts only a CommandExecution result. The constructor
 * must call fillPersistency before it reads variableObjectifier or publishes the parser and
 * persister in the shared environment.
 */
package ixsaro.jagenda.console;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.console.TextCommandConsole;
import ixsaro.function.Function;
import ixsaro.function.FunctionCalculationException;
import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.criteria.ConcatenationCriteria;
import ixsaro.jagenda.criteria.HasPropertyCriteria;
import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.criteria.NIntersectionCriteria;
import ixsaro.jagenda.criteria.NUnionCriteria;
import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyDistanceAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.criteria.PropertyValueCriteria;
import ixsaro.jagenda.criteria.UnionCriteria;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.lisppersistence.StringBasedPropertyTypeLispExpresser;
import ixsaro.jagenda.lisppersistence.StringBasedPropertyTypeLispObjectifier;
import ixsaro.jagenda.lisppersistence.agenda.BasicAgendaLispExpresser;
import ixsaro.jagenda.lisppersistence.agenda.BasicAgendaLispObjectifier;
import ixsaro.jagenda.lisppersistence.annotation.BasicAnnotationLispExpresser;
import ixsaro.jagenda.lisppersistence.annotation.BasicAnnotationLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.ComplementaryCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.ComplementaryCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.ConcatenationCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.ConcatenationCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.HasPropertyCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.HasPropertyCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.InCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.InCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.IntersectionCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.IntersectionCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.InversedCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.InversedCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.NIntersectionCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.NIntersectionCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.NUnionCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.NUnionCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.PropertyDistanceAscendingOrderCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.PropertyDistanceAscendingOrderCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.PropertyDistanceLessOrEqualCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.PropertyDistanceLessOrEqualCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.PropertyOrderAscendingOrderCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.PropertyOrderAscendingOrderCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.PropertyOrderLessOrEqualCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.PropertyOrderLessOrEqualCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.PropertyValueCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.PropertyValueCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.criteria.UnionCriteriaLispExpresser;
import ixsaro.jagenda.lisppersistence.criteria.UnionCriteriaLispObjectifier;
import ixsaro.jagenda.lisppersistence.property.importance.ImportancePropertyLispExpresser;
import ixsaro.jagenda.lisppersistence.property.importance.ImportancePropertyLispObjectifier;
import ixsaro.jagenda.lisppersistence.property.time.TimeDistanceLispExpresser;
import ixsaro.jagenda.lisppersistence.property.time.TimeDistanceLispObjectifier;
import ixsaro.jagenda.lisppersistence.property.time.TimeExpressionPropertyLispExpresser;
import ixsaro.jagenda.lisppersistence.property.time.TimeExpressionPropertyLispObjectifier;
import ixsaro.jagenda.lisppersistence.property.time.TimeOrderLispExpresser;
import ixsaro.jagenda.lisppersistence.property.time.TimeOrderLispObjectifier;
import ixsaro.jagenda.lisppersistence.property.time.duration.DurationDistanceLispExpresser;
import ixsaro.jagenda.lisppersistence.property.time.duration.DurationDistanceLispObjectifier;
import ixsaro.jagenda.lisppersistence.property.time.duration.DurationPropertyLispExpresser;
import ixsaro.jagenda.lisppersistence.property.time.duration.DurationPropertyLispObjectifier;
import ixsaro.jagenda.lisppersistence.property.urgency.UrgencyPropertyLispExpresser;
import ixsaro.jagenda.lisppersistence.property.urgency.UrgencyPropertyLispObjectifier;
import ixsaro.jagenda.property.importance.ImportanceOrder;
import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.jagenda.property.time.TimeDistance;
import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeOrder;
import ixsaro.jagenda.property.time.duration.DurationDistance;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.jagenda.property.time.duration.DurationOrder;
import ixsaro.jagenda.property.time.duration.DurationProperty;
import ixsaro.jagenda.property.urgency.UrgencyOrder;
import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.lispsyntax.objectifier.LispBasedParser;
import ixsaro.persistence.lispsyntax.objectifier.LispBasedPersister;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.LispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.EnumLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.EnumLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.FileLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.FileLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.ListLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.ListLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.MapEntryLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.MapEntryLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.MapLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.MapLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.SemiAtomLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.SemiAtomLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.SetLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.SetLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.VoidLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.VoidLispObjectifier;
import ixsaro.persistence.parsers.BooleanParser;
import ixsaro.persistence.parsers.DoubleParser;
import ixsaro.persistence.parsers.IntegerParser;
import ixsaro.persistence.parsers.StringParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;
import ixsaro.persistence.persisters.BooleanPersister;
import ixsaro.persistence.persisters.DoublePersister;
import ixsaro.persistence.persisters.IntegerPersister;
import ixsaro.persistence.persisters.StringPersister;

/**
 * Console whose commands come from Lisp syntax; the parser, the persister and the variable store
 * are shared with commands through the environment map.
 */
public class JAgendaConsole extends TextCommandConsole {

    /**
     * Built in fillPersistency and read again by the inner command parser on every input line, so
     * it must be set before the first line is parsed.
     */
    private LispBasedParser<?> consoleParser;

    /**
     * Built at the end of fillPersistency; this class only publishes it to the environment under
     * "consolePersister".
     */
    private LispBasedPersister<?> consolePersister;

    /**
     * Kept as a field because the constructor needs its elements after fillPersistency; the same
     * instance is registered under the "var" and "getvar" keywords.
     */
    private JAgendaConsoleVariableNameLispObjectifier variableObjectifier;

    /**
     * Adapts the general parser to the console loop, which needs a CommandExecution for every line
     * read.
     */
    private class JAgendaConsoleCommandExecutionParser implements TypeSpecificParser<CommandExecution> {

        /**
         * Returns an exit command at end of input; otherwise it delegates to consoleParser and
         * keeps only command results, and parse errors from consoleParser propagate unchanged.
         */
        @Override
        public CommandExecution parseDeclaration(final String declaration) throws UnparseableDeclarationException {
            // The end of the input (a null line) ends the session the way "exit" does.
            if (declaration == null) {
                // A fresh Context is built each time, unlike the single shared exit
                // CommandExecution that the "exit" keyword yields.
                return new CommandExecution(ExitCommand.getExitCommand(), new Context());
            }
            // The full parser can produce any registered type, such as an integer, a criteria or
            // an agenda, not only commands.
            Object parsed = consoleParser.parseDeclaration(declaration);
            // A line that is a plain value, such as an int or a union criteria, parses fine but is
            // rejected here because it names no command.
            if (!(parsed instanceof CommandExecution)) {
                throw new UnparseableDeclarationException("The given element: \"" + declaration + "\" is not a command.");
            }
            return (CommandExecution) parsed;
        }

    }

    /**
     * Wires the console over the given streams and then fills its environment; the steps must stay
     * in this order because variableObjectifier is null until fillPersistency runs.
     */
    public JAgendaConsole(final PrintStream output, final BufferedReader input) {
        // The command execution parser is installed further down, after fillPersistency has built
        // consoleParser.
        super(output, input, null, new JAgendaConsoleExitCondition());
        // The "exit" entry goes into the environment as false before any command runs.
        getEnvironment().put("exit", false);

        fillPersistency();

        // The inner parser reads consoleParser lazily, but it still needs fillPersistency to have
        // run before the first line is processed.
        setCommandExecutionParser(new JAgendaConsoleCommandExecutionParser());

        // Would throw a NullPointerException if it were moved above fillPersistency, because
        // variableObjectifier is assigned there.
        getEnvironment().put("variables", variableObjectifier.getElements());
        // These fixed keys are the names under which anything reading the environment must look up
        // the persister and parser.
        getEnvironment().put("consolePersister", consolePersister);
        getEnvironment().put("consoleParser", consoleParser);
    }

    /**
     * Builds both lookup tables: many names may share one objectifier instance, while each written
     * type has exactly one expresser key. A key put twice in a HashMap keeps only the last value,
     * so a new alias must not reuse an existing key.
     */
    private void fillPersistency() {
        // Keys are the words typed at the start of a Lisp form, such as "int", "union" or "=".
        Map<String, LispObjectifier<?>> objs = new HashMap<String, LispObjectifier<?>>();

        // Scalar keywords wrap a string-level parser in a SemiAtomLispObjectifier, and each
        // wrapper is shared by its long and short spelling, such as "int" and "integer".
        LispObjectifier<Integer> intObj = new SemiAtomLispObjectifier<Integer>(IntegerParser.getIntegerParser());
        objs.put("int", intObj);
        objs.put("integer", intObj);
        LispObjectifier<Boolean> boolObj = new SemiAtomLispObjectifier<Boolean>(BooleanParser.getBooleanParser());
        objs.put("bool", boolObj);
        objs.put("boolean", boolObj);
        LispObjectifier<Double> doubleObj = new SemiAtomLispObjectifier<Double>(DoubleParser.getDoubleParser());
        objs.put("double", doubleObj);
        objs.put("number", doubleObj);
        LispObjectifier<String> strObj = new SemiAtomLispObjectifier<String>(StringParser.getStringParser());
        objs.put("str", strObj);
        objs.put("string", strObj);
        objs.put("list", new ListLispObjectifier<Object>());
        objs.put("entry", new MapEntryLispObjectifier<Object, Object>());
        LispObjectifier<Map<Object, Object>> mapObj = new MapLispObjectifier<Object, Object>();
        objs.put("map", mapObj);
        objs.put("dictionary", mapObj);
        objs.put("dict", mapObj);
        objs.put("set", new SetLispObjectifier<Object>());
        // The file objectifier is a shared singleton, while the file expresser below is built with
        // the JVM working directory read once at this point.
        objs.put("file", FileLispObjectifier.getInstance());
        objs.put("type", StringBasedPropertyTypeLispObjectifier.getInstance());

        // Order types have no fields to read, so a void objectifier is handed one instance built
        // here for this console.
        objs.put("importanceorder", new VoidLispObjectifier<ImportanceOrder>(new ImportanceOrder()));
        objs.put("importanceproperty", ImportancePropertyLispObjectifier.getInstance());
        objs.put("importanceprop", ImportancePropertyLispObjectifier.getInstance());
        objs.put("importance", ImportancePropertyLispObjectifier.getInstance());

        // Enum objectifiers receive the enum's values() array to match names against, while the
        // matching expressers below are built without it.
        LispObjectifier<DurationMeasure> durMeasObj = new EnumLispObjectifier<DurationMeasure>(DurationMeasure.values());
        objs.put("durationmeasure", durMeasObj);
        objs.put("durmeasure", durMeasObj);
        LispObjectifier<DurationDistance> durDistObj = DurationDistanceLispObjectifier.getInstance();
        objs.put("durationdistance", durDistObj);
        objs.put("durdistance", durDistObj);
        objs.put("durationdist", durDistObj);
        objs.put("durdist", durDistObj);
        LispObjectifier<DurationOrder> durOrderObj = new VoidLispObjectifier<DurationOrder>(new DurationOrder());
        objs.put("durationorder", durOrderObj);
        objs.put("durorder", durOrderObj);
        LispObjectifier<DurationProperty> durPropObj = DurationPropertyLispObjectifier.getInstance();
        objs.put("duration", durPropObj);
        objs.put("dura", durPropObj);
        objs.put("dur", durPropObj);
        objs.put("durationproperty", durPropObj);
        objs.put("durationprop", durPropObj);
        objs.put("durproperty", durPropObj);
        objs.put("durprop", durPropObj);

        LispObjectifier<TimeDistance> timeDistObj = TimeDistanceLispObjectifier.getInstance();
        objs.put("timedistance", timeDistObj);
        objs.put("timedist", timeDistObj);
        objs.put("timeframe", new EnumLispObjectifier<TimeFrame>(TimeFrame.values()));
        LispObjectifier<TimeExpressionProperty> timeExprPropObj = TimeExpressionPropertyLispObjectifier.getInstance();
        objs.put("timeexpproperty", timeExprPropObj);
        objs.put("timeexpprop", timeExprPropObj);
        objs.put("timepatternproperty", timeExprPropObj);
        objs.put("timepatternprop", timeExprPropObj);
        objs.put("timeproperty", timeExprPropObj);
        objs.put("timeprop", timeExprPropObj);
        objs.put("time", timeExprPropObj);
        objs.put("timepattern", timeExprPropObj);
        objs.put("timeexp", timeExprPropObj);
        objs.put("timeorder", TimeOrderLispObjectifier.getInstance());

        objs.put("urgencyorder", new VoidLispObjectifier<UrgencyOrder>(new UrgencyOrder()));
        LispObjectifier<UrgencyProperty> urgPropObj = UrgencyPropertyLispObjectifier.getInstance();
        objs.put("urgencyproperty", urgPropObj);
        objs.put("urgencyprop", urgPropObj);
        objs.put("urgency", urgPropObj);

        objs.put("annotation", BasicAnnotationLispObjectifier.getInstance());
        objs.put("agenda", BasicAgendaLispObjectifier.getInstance());

        // Criteria keywords include symbolic aliases such as "!", ":", "&", "|", "&&" and "||", so
        // operators can be typed directly as keys.
        LispObjectifier<? extends Criteria> compObj = ComplementaryCriteriaLispObjectifier.getInstance();
        objs.put("complementary", compObj);
        objs.put("complementarycriteria", compObj);
        objs.put("complementarycrit", compObj);
        objs.put("compcriteria", compObj);
        objs.put("compcrit", compObj);
        objs.put("!", compObj);
        objs.put("\u00ef\u00bf\u00bd", compObj);
        LispObjectifier<? extends Criteria> concatObj = ConcatenationCriteriaLispObjectifier.getInstance();
        objs.put("concatenation", concatObj);
        objs.put("concatenationcriteria", concatObj);
        objs.put("concatenationcrit", concatObj);
        objs.put("concat", concatObj);
        objs.put("concatcriteria", concatObj);
        objs.put("concatcrit", concatObj);
        objs.put(":", concatObj);
        LispObjectifier<? extends Criteria> hasPropObj = HasPropertyCriteriaLispObjectifier.getInstance();
        objs.put("hasproperty", hasPropObj);
        objs.put("hasprop", hasPropObj);
        // The enum keywords for discrimination and order-selection type let criteria arguments
        // name those settings inline.
        LispObjectifier<PropertyDiscriminationType> discrObj = new EnumLispObjectifier<PropertyDiscriminationType>(PropertyDiscriminationType.values());
        objs.put("propertydiscriminationtype", discrObj);
        objs.put("propertydiscrimtype", discrObj);
        objs.put("propertydiscrimination", discrObj);
        objs.put("propertydiscrim", discrObj);
        objs.put("discriminationtype", discrObj);
        objs.put("discrimtype", discrObj);
        objs.put("discrimination", discrObj);
        objs.put("discrim", discrObj);
        LispObjectifier<PropertyOrderSelectionType> orderSelObj = new EnumLispObjectifier<PropertyOrderSelectionType>(PropertyOrderSelectionType.values());
        objs.put("propertyorderselectiontype", orderSelObj);
        objs.put("propertyorderseltype", orderSelObj);
        objs.put("propertyorderselection", orderSelObj);
        objs.put("propertyordersel", orderSelObj);
        objs.put("orderselectiontype", orderSelObj);
        objs.put("orderseltype", orderSelObj);
        // "in" has a single spelling and is also the key under which InCriteria is written back
        // out.
        objs.put("in", InCriteriaLispObjectifier.getInstance());
        LispObjectifier<? extends Criteria> intersecObj = IntersectionCriteriaLispObjectifier.getInstance();
        objs.put("intersection", intersecObj);
        objs.put("intersect", intersecObj);
        objs.put("and", intersecObj);
        objs.put("&", intersecObj);
        LispObjectifier<? extends Criteria> inverseObj = InversedCriteriaLispObjectifier.getInstance();
        objs.put("inversed", inverseObj);
        objs.put("inverse", inverseObj);
        objs.put("inv", inverseObj);
        objs.put("><", inverseObj);
        LispObjectifier<? extends Criteria> nintersecObj = NIntersectionCriteriaLispObjectifier.getInstance();
        objs.put("nintersection", nintersecObj);
        objs.put("nintersect", nintersecObj);
        objs.put("&&", nintersecObj);
        objs.put("all", nintersecObj);
        LispObjectifier<? extends Criteria> nunionObj = NUnionCriteriaLispObjectifier.getInstance();
        objs.put("nunion", nunionObj);
        objs.put("||", nunionObj);
        objs.put("any", nunionObj);
        LispObjectifier<? extends Criteria> distAscObj = PropertyDistanceAscendingOrderCriteriaLispObjectifier.getInstance();
        objs.put("distanceascending", distAscObj);
        objs.put("distanceasc", distAscObj);
        objs.put("distascending", distAscObj);
        objs.put("distasc", distAscObj);
        objs.put("orderbydistance", distAscObj);
        objs.put("orderbydist", distAscObj);
        LispObjectifier<? extends Criteria> distLeqObj = PropertyDistanceLessOrEqualCriteriaLispObjectifier.getInstance();
        objs.put("distancelessequal", distLeqObj);
        objs.put("distanceless", distLeqObj);
        objs.put("distanceleq", distLeqObj);
        objs.put("distlessequal", distLeqObj);
        objs.put("distless", distLeqObj);
        objs.put("distleq", distLeqObj);
        objs.put("around", distLeqObj);
        LispObjectifier<? extends Criteria> orderAscObj = PropertyOrderAscendingOrderCriteriaLispObjectifier.getInstance();
        objs.put("ascending", orderAscObj);
        objs.put("asc", orderAscObj);
        objs.put("orderascending", orderAscObj);
        objs.put("orderasc", orderAscObj);
        objs.put("order", orderAscObj);
        LispObjectifier<? extends Criteria> orderLeqObj = PropertyOrderLessOrEqualCriteriaLispObjectifier.getInstance();
        objs.put("lessequal", orderLeqObj);
        objs.put("less", orderLeqObj);
        objs.put("leq", orderLeqObj);
        objs.put("below", orderLeqObj);
        objs.put("under", orderLeqObj);
        objs.put("value", PropertyValueCriteriaLispObjectifier.getInstance());
        LispObjectifier<? extends Criteria> unionObj = UnionCriteriaLispObjectifier.getInstance();
        objs.put("union", unionObj);
        objs.put("or", unionObj);
        objs.put("|", unionObj);

        // From here the objectifiers yield CommandExecution values; these are the only top-level
        // forms the inner parser accepts.
        LispObjectifier<CommandExecution> addAnnotObj = AddAnnotationToAgendaCommandLispObjectifier.getInstance();
        objs.put("addannotation", addAnnotObj);
        objs.put("addannot", addAnnotObj);
        objs.put("<=", addAnnotObj);
        LispObjectifier<CommandExecution> addPropObj = AddPropertyToAnnotationCommandLispObjectifier.getInstance();
        objs.put("addproperty", addPropObj);
        objs.put("addprop", addPropObj);
        objs.put("<<", addPropObj);
        LispObjectifier<CommandExecution> assignObj = AssignElementToVariableCommandLispObjectifier.getInstance();
        objs.put("assign", assignObj);
        objs.put("setvar", assignObj);
        objs.put(":=", assignObj);
        objs.put("=", assignObj);
        LispObjectifier<CommandExecution> copyObj = CopyAnnotationCommandLispObjectifier.getInstance();
        objs.put("copyannotation", copyObj);
        objs.put("copy", copyObj);
        LispObjectifier<CommandExecution> deleteObj = DeleteVariableCommandLispObjectifier.getInstance();
        objs.put("erase", deleteObj);
        objs.put("delete", deleteObj);
        objs.put("clear", deleteObj);
        LispObjectifier<CommandExecution> executeObj = ExecuteCriteriaCommandLispObjectifier.getInstance();
        objs.put("execute", executeObj);
        objs.put("run", executeObj);
        objs.put("query", executeObj);
        objs.put("find", executeObj);
        objs.put("select", executeObj);
        // The exit and list-variables commands take no arguments, so each keyword returns a
        // CommandExecution built once here with an empty Context.
        LispObjectifier<CommandExecution> exitObj = new VoidLispObjectifier<CommandExecution>(new CommandExecution(ExitCommand.getExitCommand(), new Context()));
        objs.put("exit", exitObj);
        objs.put("quit", exitObj);
        objs.put("finish", exitObj);
        LispObjectifier<CommandExecution> listObj = new VoidLispObjectifier<CommandExecution>(new CommandExecution(ListVariablesCommand.getCommand(), new Context()));
        objs.put("listvars", listObj);
        objs.put("show", listObj);
        objs.put("showvars", listObj);
        // "load" and "save" each have a single spelling, unlike most commands.
        LispObjectifier<CommandExecution> loadObj = LoadVariablesCommandLispObjectifier.getInstance();
        objs.put("load", loadObj);
        LispObjectifier<CommandExecution> removeAnnotObj = RemoveAnnotationFromAgendaCommandLispObjectifier.getInstance();
        objs.put("removeannotation", removeAnnotObj);
        objs.put("removeannot", removeAnnotObj);
        objs.put("deleteannotation", removeAnnotObj);
        objs.put("deleteannot", removeAnnotObj);
        objs.put("delannotation", removeAnnotObj);
        objs.put("delannot", removeAnnotObj);
        objs.put("!<=", removeAnnotObj);
        LispObjectifier<CommandExecution> removePropObj = RemovePropertyFromAnnotationCommandLispObjectifier.getInstance();
        objs.put("removeproperty", removePropObj);
        objs.put("removeprop", removePropObj);
        objs.put("deleteproperty", removePropObj);
        objs.put("deleteprop", removePropObj);
        objs.put("delproperty", removePropObj);
        objs.put("delprop", removePropObj);
        objs.put("!<<", removePropObj);
        LispObjectifier<CommandExecution> saveObj = SaveVariablesCommandLispObjectifier.getInstance();
        objs.put("save", saveObj);
        // "show" already belongs to the list-variables command above, so this command is reached
        // through "view" or "describe".
        LispObjectifier<CommandExecution> showObj = ShowJAgendaConsoleElementCommandLispObjectifier.getInstance();
        objs.put("view", showObj);
        objs.put("describe", showObj);
        // Generic console elements get four aliases, and "element" is also the key their expresser
        // uses.
        LispObjectifier<JAgendaConsoleElement> jageleObj = JAgendaConsoleElementLispObjectifier.getInstance();
        objs.put("element", jageleObj);
        objs.put("generic", jageleObj);
        objs.put("jannotation", jageleObj);
        objs.put("pack", jageleObj);

        // Created here rather than fetched from a singleton, so each console gets its own variable
        // objectifier and its own elements.
        this.variableObjectifier = new JAgendaConsoleVariableNameLispObjectifier();
        objs.put("var", variableObjectifier);
        objs.put("getvar", variableObjectifier);

        // The parser gets the whole keyword table plus the string parser, matching the string
        // persister given to the persister below.
        this.consoleParser = new LispBasedParser<Object>(objs, StringParser.getStringParser());

        // The keys here only need to match what typeDecider returns, not every input alias. Each
        // key typeDecider can return is present both here and in the objectifier table, so
        // renaming one key means changing it in all three places.
        Map<String, LispExpresser<?>> exps = new HashMap<String, LispExpresser<?>>();
        exps.put("int", new SemiAtomLispExpresser<Integer>(IntegerPersister.getIntegerPersister()));
        exps.put("bool", new SemiAtomLispExpresser<Boolean>(BooleanPersister.getBooleanPersister()));
        exps.put("double", new SemiAtomLispExpresser<Double>(DoublePersister.getDoublePersister()));
        exps.put("list", new ListLispExpresser<Object>());
        exps.put("entry", new MapEntryLispExpresser<Object, Object>());
        exps.put("map", new MapLispExpresser<Object, Object>());
        exps.put("set", new SetLispExpresser<Object>());
        // The working directory is captured when the console is constructed; a later change to
        // user.dir has no effect on this expresser.
        exps.put("file", new FileLispExpresser(new File(System.getProperty("user.dir"))));
        exps.put("type", StringBasedPropertyTypeLispExpresser.getInstance());
        exps.put("importance", ImportancePropertyLispExpresser.getInstance());
        exps.put("importanceprop", ImportancePropertyLispExpresser.getInstance());
        exps.put("durmeasure", new EnumLispExpresser<DurationMeasure>());
        exps.put("durdistance", DurationDistanceLispExpresser.getInstance());
        exps.put("durorder", new VoidLispExpresser<DurationOrder>());
        exps.put("duration", DurationPropertyLispExpresser.getInstance());
        exps.put("durationprop", DurationPropertyLispExpresser.getInstance());
        exps.put("timedist", TimeDistanceLispExpresser.getInstance());
        exps.put("timeframe", new EnumLispExpresser<TimeFrame>());
        exps.put("timeexpprop", TimeExpressionPropertyLispExpresser.getInstance());
        exps.put("timeorder", TimeOrderLispExpresser.getInstance());
        exps.put("time", TimeExpressionPropertyLispExpresser.getInstance());
        exps.put("timepattern", TimeExpressionPropertyLispExpresser.getInstance());
        exps.put("urgency", UrgencyPropertyLispExpresser.getInstance());
        exps.put("importanceorder", new VoidLispExpresser<ImportanceOrder>());
        exps.put("urgencyorder", new VoidLispExpresser<UrgencyOrder>());
        exps.put("urgencyprop", UrgencyPropertyLispExpresser.getInstance());
        exps.put("annotation", BasicAnnotationLispExpresser.getInstance());
        exps.put("agenda", BasicAgendaLispExpresser.getInstance());
        exps.put("complementary", ComplementaryCriteriaLispExpresser.getInstance());
        exps.put("concatenation", ConcatenationCriteriaLispExpresser.getInstance());
        exps.put("hasproperty", HasPropertyCriteriaLispExpresser.getInstance());
        exps.put("propertydiscriminationtype", new EnumLispExpresser<PropertyDiscriminationType>());
        exps.put("propertyorderselectiontype", new EnumLispExpresser<PropertyOrderSelectionType>());
        exps.put("in", InCriteriaLispExpresser.getInstance());
        exps.put("intersection", IntersectionCriteriaLispExpresser.getInstance());
        exps.put("inversed", InversedCriteriaLispExpresser.getInstance());
        exps.put("nintersection", NIntersectionCriteriaLispExpresser.getInstance());
        exps.put("nunion", NUnionCriteriaLispExpresser.getInstance());
        exps.put("distascending", PropertyDistanceAscendingOrderCriteriaLispExpresser.getInstance());
        exps.put("distleq", PropertyDistanceLessOrEqualCriteriaLispExpresser.getInstance());
        exps.put("orderascending", PropertyOrderAscendingOrderCriteriaLispExpresser.getInstance());
        exps.put("leq", PropertyOrderLessOrEqualCriteriaLispExpresser.getInstance());
        exps.put("value", PropertyValueCriteriaLispExpresser.getInstance());
        exps.put("union", UnionCriteriaLispExpresser.getInstance());
        exps.put("element", JAgendaConsoleElementLispExpresser.getInstance());

        // Maps an object to its expresser key; strings yield null and go to the default string persister.
        Function<Object, String> typeDecider = new Function<Object, String>() {
            @Override
            public String apply(final Object object) throws FunctionCalculationException {
                if (object instanceof String) {
                    return null;
                }
                // Only exact boxed types match: an Integer 5 yields "int", but a Long 5L or a
                // Float 1.5f falls through every test to the exception at the end.
                if (object instanceof Integer) {
                    return "int";
                }
                if (object instanceof Boolean) {
                    return "bool";
                }
                if (object instanceof Double) {
                    return "double";
                }
                // A value that is both a List and a Set would be written as "list", since the List
                // test comes first.
                if (object instanceof List<?>) {
                    return "list";
                }
                if (object instanceof Map.Entry<?, ?>) {
                    return "entry";
                }
                if (object instanceof Map<?, ?>) {
                    return "map";
                }
                if (object instanceof Set<?>) {
                    return "set";
                }
                if (object instanceof File) {
                    return "file";
                }
                if (object instanceof StringBasedPropertyType) {
                    return "type";
                }
                if (object instanceof ImportanceProperty) {
                    return "importanceprop";
                }
                if (object instanceof DurationMeasure) {
                    return "durmeasure";
                }
                if (object instanceof DurationDistance) {
                    return "durdistance";
                }
                if (object instanceof DurationOrder) {
                    return "durorder";
                }
                if (object instanceof DurationProperty) {
                    return "durationprop";
                }
                if (object instanceof TimeDistance) {
                    return "timedist";
                }
                if (object instanceof TimeFrame) {
                    return "timeframe";
                }
                if (object instanceof TimeExpressionProperty) {
                    return "timeexpprop";
                }
                if (object instanceof TimeOrder) {
                    return "timeorder";
                }
                if (object instanceof ImportanceOrder) {
                    return "importanceorder";
                }
                if (object instanceof UrgencyOrder) {
                    return "urgencyorder";
                }
                if (object instanceof UrgencyProperty) {
                    return "urgencyprop";
                }
                if (object instanceof BasicAnnotation) {
                    return "annotation";
                }
                if (object instanceof BasicAgenda) {
                    return "agenda";
                }
                if (object instanceof ComplementaryCriteria) {
                    return "complementary";
                }
                if (object instanceof ConcatenationCriteria) {
                    return "concatenation";
                }
                if (object instanceof HasPropertyCriteria) {
                    return "hasproperty";
                }
                if (object instanceof PropertyDiscriminationType) {
                    return "propertydiscriminationtype";
                }
                if (object instanceof PropertyOrderSelectionType) {
                    return "propertyorderselectiontype";
                }
                if (object instanceof InCriteria) {
                    return "in";
                }
                if (object instanceof IntersectionCriteria) {
                    return "intersection";
                }
                if (object instanceof InversedCriteria) {
                    return "inversed";
                }
                if (object instanceof NIntersectionCriteria) {
                    return "nintersection";
                }
                if (object instanceof NUnionCriteria) {
                    return "nunion";
                }
                if (object instanceof PropertyDistanceAscendingOrderCriteria) {
                    return "distascending";
                }
                if (object instanceof PropertyDistanceLessOrEqualCriteria) {
                    return "distleq";
                }
                if (object instanceof PropertyOrderAscendingOrderCriteria) {
                    return "orderascending";
                }
                if (object instanceof PropertyOrderLessOrEqualCriteria) {
                    return "leq";
                }
                if (object instanceof PropertyValueCriteria) {
                    return "value";
                }
                if (object instanceof UnionCriteria) {
                    return "union";
                }
                if (object instanceof JAgendaConsoleElement) {
                    return "element";
                }
                // Any type without a branch above cannot be written, and the failure surfaces as a
                // FunctionCalculationException naming the object.
                throw new FunctionCalculationException("The given object is not persistable: " + object.toString());
            }

        };

        // Objects are routed by typeDecider to an expresser from exps, and a null key sends
        // strings to the string persister.
        this.consolePersister = new LispBasedPersister<Object>(typeDecider, exps, StringPersister.getStringPersister());
    }

    /**
     * Runs the console on standard input and output.
     */
    public static void main(String[] args) {
        JAgendaConsole console = new JAgendaConsole(System.out, new BufferedReader(new InputStreamReader(System.in)));
        // The prompt is set before run so that the first prompt the console shows already uses it.
        console.setPrompt(">");
        console.run();
    }
}
