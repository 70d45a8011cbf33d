/*
 * Stores console users as one JSON file per user, named by id with a .json suffix, in a folder
 * made at startup. The constructor writes the default account when no user file exists. Lookups
 * and password checks read the file afresh on each call, so nothing is cached between calls.
 */
package it.pelrorex.cdr.core.ui.backend.service;

import it.pelrorex.cdr.core.ui.backend.rest.fhir.Util;
import it.pelrorex.cdr.core.ui.backend.type.UserType;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Keeps each user as a JSON file, named by its id, in the configured folder. An empty folder gets
 * the built-in account.
 */
@Service
public class FileUserService implements UserService {
    private static final String EXTENSION = ".json";

    private final Path folder;

    public FileUserService(@Value("${cdr.users.folder}") Path folder,
                           @Value("${cdr.users.admin-password}") String adminPassword) throws IOException {
        // createDirectories also makes missing parents and succeeds when the folder already
        // exists.
        this.folder = Files.createDirectories(folder);
        // Only .json files count, so a folder holding only other files still gets the default
        // account.
        if (findAll().isEmpty()) {
            update(UserService.makeDefault(adminPassword));
        }
    }

    @Override
    public Set<String> findAll() {
        // Files.list holds a directory handle, which try-with-resources closes here.
        try (Stream<Path> files = Files.list(folder)) {
            // A name like alice.json yields the id alice; names without the suffix are skipped.
            return files.map(file -> file.getFileName().toString())
                    .filter(name -> name.endsWith(EXTENSION))
                    .map(name -> name.substring(0, name.length() - EXTENSION.length()))
                    .collect(Collectors.toSet());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Optional<UserType> findBy(String id) {
        Path file = fileOf(id);
        if (!Files.exists(file)) {
            return Optional.empty();
        }
        try {
            // Util ignores any fields in the stored JSON beyond those that UserType declares.
            return Optional.of(Util.deserializeJson(Files.readString(file), UserType.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean checkPassword(UserType user) {
        // An unknown id gives false without comparing anything.
        return findBy(user.getId())
                .map(stored -> Objects.equals(stored.getPassword(), user.getPassword()))
                .orElse(false);
    }

    @Override
    public void update(UserType user) throws IOException {
        // writeString with no options creates the file, or truncates and replaces an existing one.
        Files.writeString(fileOf(user.getId()), Util.toJson(user));
    }

    @Override
    public void delete(UserType user) throws IOException {
        // Deleting a user that has no file does nothing.
        Files.deleteIfExists(fileOf(user.getId()));
    }

    private Path fileOf(String id) {
        return folder.resolve(id + EXTENSION);
    }
}
