// Stands in for Forge in this project: the config's entries, and its TOML file through night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;

    private ForgeConfigSpec(Builder builder) {
        values = builder.values;
        sectionComments = builder.sectionComments;
    }

    /** Writes the file, in the spec's order, when a value is missing, mistyped or out of range: that one gets its default. */
    public void load(Path file) throws IOException {
        CommentedConfig read = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING);
        CommentedConfig config = TomlFormat.instance().createConfig(LinkedHashMap::new);
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            Object stored = read.get(value.path);
            if (!value.validator.test(stored)) {
                // Any failing value is reset to its default in this stub; Forge instead clamps an
                // out-of-range number of the right type to the nearest bound.
                stored = value.defaultValue;
                changed = true;
            }
            value.set(stored);
            config.set(value.path, stored);
            config.setComment(value.path, value.comment);
        }
        sectionComments.forEach(config::setComment);
        if (changed) {
            Files.createDirectories(file.getParent());
            TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) sectionComments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return new ConfigValue<>(this, name, defaultValue, defaultValue.getClass()::isInstance);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(this, name, defaultValue);
        }

        /**
         * Unlike Forge, no "Range: min ~ max" line is added to the entry's comment.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(this, name, defaultValue, min, max);
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T config = consumer.apply(this);
            return Pair.of(config, new ForgeConfigSpec(this));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;

        ConfigValue(Builder builder, String name, T defaultValue, Predicate<Object> validator) {
            path = new ArrayList<>(builder.path);
            path.add(name);
            comment = builder.comment;
            builder.comment = null;
            builder.values.add(this);
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        @SuppressWarnings("unchecked")
        private void set(Object value) {
            this.value = (T) value;
        }

        @Override
        public T get() {
            // Gives null before load has run, unlike Forge, which throws when a value is read
            // before its config is loaded.
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String name, boolean defaultValue) {
            super(builder, name, defaultValue, Boolean.class::isInstance);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String name, int defaultValue, int min, int max) {
            super(builder, name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }
    }
}
